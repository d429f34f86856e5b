// androidx.appcompat.app.AppCompatActivity under another recovered name (h.i with its minified members).
package h;

public class BaseActivity extends i {
}
