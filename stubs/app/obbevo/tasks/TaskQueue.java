// okhttp3's Request.Builder (okhttp 4, served) under a readable alias; add(name, value) is its addHeader.
package app.obbevo.tasks;

public class TaskQueue extends okhttp3.Request.Builder {
    public final void add(String name, String value) {
        addHeader(name, value);
    }
}
