// Stand-in for the B4A JavaObject library: calls public methods of the wrapped object by name via Java reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {

    // the module's current Activity, else ba's context
    public JavaObject InitializeContext(BA ba) {
        BA a = ba.currentActivityBA();
        setObject(a != null ? a.activity : ba.context);
        return this;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject();
        if (args == null)
            args = new Object[0];
        for (Method m : o.getClass().getMethods())
            if (m.getName().equals(name) && accepts(m.getParameterTypes(), args))
                return m.invoke(o, args);
        throw new NoSuchMethodException(o.getClass().getName() + "." + name);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0).getClass() : types[i];
            if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i]))
                return false;
        }
        return true;
    }
}
