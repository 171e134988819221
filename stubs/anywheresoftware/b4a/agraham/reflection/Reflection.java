// Stand-in for agraham's Reflection library: methods and static fields by name via Java reflection ("java.lang.int" = int).
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Object GetContext(BA ba) {
        return ba.context;
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    public Object RunMethod(String method) throws Exception {
        return call(method, new Class<?>[0], new Object[0]);
    }

    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> t = type(type);
        return call(method, new Class<?>[] { t }, new Object[] { value(arg, t) });
    }

    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        Class<?> t1 = type(type1), t2 = type(type2);
        return call(method, new Class<?>[] { t1, t2 }, new Object[] { value(arg1, t1), value(arg2, t2) });
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] t = new Class<?>[types.length];
        for (int i = 0; i < t.length; i++)
            t[i] = type(types[i]);
        return Class.forName(className).getMethod(method, t).invoke(null, args);
    }

    public void SetOnClickListener(final BA ba, String sub) {
        final String ev = sub.toLowerCase(BA.cul);
        ((View) Target).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ba.raiseEvent(v, ev, new Object[] { v.getTag() });
            }
        });
    }

    private Object call(String method, Class<?>[] types, Object[] args) throws Exception {
        return Target.getClass().getMethod(method, types).invoke(Target, args);
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
        case "java.lang.int":
            return int.class;
        case "java.lang.float":
            return float.class;
        case "java.lang.boolean":
            return boolean.class;
        // Only int, float and boolean map to primitives here; the Reflection library also maps
        // names such as java.lang.long and java.lang.double, which this stub passes to
        // Class.forName, where no such class exists.
        default:
            return Class.forName(name);
        }
    }

    private static Object value(String s, Class<?> t) {
        if (t == int.class)
            return Integer.parseInt(s);
        if (t == float.class)
            return Float.parseFloat(s);
        if (t == boolean.class)
            return Boolean.parseBoolean(s);
        return s;
    }
}
