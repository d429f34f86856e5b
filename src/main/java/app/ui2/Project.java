/*
 * An immutable project record: title, company, location, cost, details, phone, email, a published
 * date and a duration in days. It also carries a timestamp taken at construction. Equality and
 * hashing include that timestamp, so two Projects built from identical arguments in different
 * milliseconds are unequal.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import u3.HashUtils;

public final class Project {
    /**
     * This comes from System.currentTimeMillis() in the constructor rather than from a parameter,
     * and toString shows it as the id.
     */
    public final long timestamp;
    public final String title;
    public final String company;
    public final String location;
    public final String cost;
    public final String details;
    public final String phone;
    public final String email;
    public final long publishedDate;
    public final int durationDays;

    /**
     * No parameter is null-checked, so any string field may be null. equals tolerates that through
     * Intrinsics.areEqual.
     */
    public Project(String title, String company, String location, String cost, String details, String phone, String email, long publishedDate, int durationDays) {
        long currentTimeMillis = System.currentTimeMillis();
        this.timestamp = currentTimeMillis;
        this.title = title;
        this.company = company;
        this.location = location;
        this.cost = cost;
        this.details = details;
        this.phone = phone;
        this.email = email;
        this.publishedDate = publishedDate;
        this.durationDays = durationDays;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Project)) return false;
        Project other1 = (Project) other;
        if (this.timestamp != other1.timestamp) return false;
        if (!Intrinsics.areEqual(this.title, other1.title)) return false;
        if (!Intrinsics.areEqual(this.company, other1.company)) return false;
        if (!Intrinsics.areEqual(this.location, other1.location)) return false;
        if (!Intrinsics.areEqual(this.cost, other1.cost)) return false;
        if (!Intrinsics.areEqual(this.details, other1.details)) return false;
        if (!Intrinsics.areEqual(this.phone, other1.phone)) return false;
        if (!Intrinsics.areEqual(this.email, other1.email)) return false;
        if (this.publishedDate != other1.publishedDate) return false;
        return this.durationDays == other1.durationDays;
    }

    @Override
    public final int hashCode() {
        // Mixes each field in declaration order into a running hash with multiplier 31, using
        // HashUtils helpers for the strings and the long date.
        int f = HashUtils.mixLong(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(Long.hashCode(this.timestamp) * 31, 31, this.title), 31, this.company), 31, this.location), 31, this.cost), 31, this.details), 31, this.phone), 31, this.email), 31, this.publishedDate);
        // Integer.hashCode(0) is 0, so the result is just the final mix that includes
        // durationDays.
        return Integer.hashCode(0) + HashUtils.mixInt(this.durationDays, f, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Proyecto(id=");
        sb.append(this.timestamp);
        sb.append(", titulo=");
        sb.append(this.title);
        sb.append(", empresa=");
        sb.append(this.company);
        sb.append(", ubicacion=");
        sb.append(this.location);
        sb.append(", costo=");
        sb.append(this.cost);
        sb.append(", detalles=");
        sb.append(this.details);
        sb.append(", telefono=");
        sb.append(this.phone);
        sb.append(", correo=");
        sb.append(this.email);
        sb.append(", fechaPublicacion=");
        sb.append(this.publishedDate);
        sb.append(", diasDuracion=");
        sb.append(this.durationDays);
        // "vistas=0" is always appended as fixed text; no field backs it.
        sb.append(", vistas=0)");
        return sb.toString();
    }
}
