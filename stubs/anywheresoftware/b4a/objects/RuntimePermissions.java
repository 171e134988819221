// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.RuntimePermissions): the app only keeps an
// instance; no member is called.
package anywheresoftware.b4a.objects;

public class RuntimePermissions {
}
