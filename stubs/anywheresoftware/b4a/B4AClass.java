// Stand-in for the B4A runtime (anywheresoftware.b4a.B4AClass): class modules (skin, ghazal, ...).
package anywheresoftware.b4a;

public interface B4AClass {
    /** Base of the class modules: holds the instance's BA (made by its innerInitialize). */
    public abstract static class ImplB4AClass implements B4AClass {
        public BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }

        /** The BA of the activity currently shown for the module that created this instance, else ba. */
        public BA getActivityBA() {
            BA a = ba == null ? null : ba.currentActivityBA();
            return a != null ? a : ba;
        }
    }
}
