// androidx.appcompat.app.AppCompatActivity under another recovered name (h.i with its minified members).
package appcompat;

public class CompatActivity extends h.i {
}
