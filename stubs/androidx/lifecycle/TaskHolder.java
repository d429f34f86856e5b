// The holder ktor's OkHttp engine keeps its okhttp3 Request.Builder in while it copies the request headers
// (task, an app.obbevo.tasks.TaskQueue), under a readable alias.
package androidx.lifecycle;

public class TaskHolder {
    public Object task;
}
