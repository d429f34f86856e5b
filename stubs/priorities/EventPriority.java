// datatransport's Priority: its constants, mapped to it by name (DeliveryContext).
package priorities;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
