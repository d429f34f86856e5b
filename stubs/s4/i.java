// Coil's ImageRequest.Listener (Coil is not served here; plain stand-in, see s4.j) under its minified name, in the
// form the minified build left it: a() is told that the requested image has been shown.
package s4;

public interface i {
    void a();
}
