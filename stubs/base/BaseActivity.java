// androidx.appcompat.app.AppCompatActivity under another recovered name (h.i with its minified members).
package base;

public class BaseActivity extends h.i {
}
