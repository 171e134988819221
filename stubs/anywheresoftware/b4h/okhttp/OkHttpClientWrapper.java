// Stand-in for the B4A OkHttp library: only the response type named by main's ResponseError sub.
package anywheresoftware.b4h.okhttp;

public class OkHttpClientWrapper {

    public static class OkHttpResponse {
    }
}
