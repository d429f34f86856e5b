// slf4j's no-operation logger factory (org.slf4j.helpers.NOPLoggerFactory) under its minified name; the int
// is the kind of the R8-merged class and selects nothing here.
package r7;

public final class DefaultFactory extends org.slf4j.helpers.NOPLoggerFactory {
    public DefaultFactory(int kind) {}
}
