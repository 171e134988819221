// Stand-in for the B4A runtime (anywheresoftware.b4a.AbsObjectWrapper): the base of every B4A
// wrapper type; it holds the wrapped Android/Java object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private Object object;

    @SuppressWarnings("unchecked")
    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return (T) object;
    }

    public void setObject(T o) {
        object = o;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Stores o in wrapper and returns the wrapper. */
    public static <T> ObjectWrapper<T> ConvertToWrapper(ObjectWrapper<T> wrapper, T o) {
        wrapper.setObject(o);
        return wrapper;
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized"
                : "(" + getClass().getSimpleName() + ") " + object;
    }
}
