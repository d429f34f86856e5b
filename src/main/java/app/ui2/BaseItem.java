/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package app.ui2;

public abstract class BaseItem {
}
