// Stand-in for the B4A runtime (anywheresoftware.b4a.B4AActivity): implemented by the activity modules.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
