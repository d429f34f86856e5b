/*
 * A reachability check timed with System.nanoTime; the result pairs the verdict with the elapsed
 * time.
 */
package app.ui2

import java.net.InetAddress

/**
 * FetchWithFallback's first check of a scanned address: a host is let through (allowed) when it
 * answers a reachability probe within 300 ms; detail is the time it took, in milliseconds.
 */
class AuthValidator {
    fun validate(ip: String): AuthResult {
        val started = System.nanoTime()
        // Any failure, such as an unresolvable name or a security error, counts as unreachable.
        val reachable = runCatching { InetAddress.getByName(ip).isReachable(300) }.getOrDefault(false)
        // Nanoseconds are divided down to milliseconds; e.g. 150,000,000 ns gives a detail of
        // 150.0.
        return AuthResult(reachable, (System.nanoTime() - started) / 1_000_000.0)
    }
}

class AuthResult(@JvmField val allowed: Boolean, @JvmField val detail: Double)
