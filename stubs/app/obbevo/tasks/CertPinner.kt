// OkHttp's okhttp3.CertificatePinner, Handshake and Address as the pinning check's lambdas
// (ObbevoActionTask kinds 0 and 1) read them; the pinner's chain cleaner is internal to the
// library, so these are the smallest holders of that state. Cleaning hands on to the real
// okhttp3.internal.tls.CertificateChainCleaner, the address is the real okhttp3.Address.
package app.obbevo.tasks

import java.security.cert.Certificate
import okhttp3.Handshake
import okhttp3.internal.tls.CertificateChainCleaner

class CertPinner(@JvmField val chainCleaner: ChainCleaner?)

class ChainCleaner(private val cleaner: CertificateChainCleaner) {
    fun clean(hostname: String, chain: List<Certificate>): List<Certificate> = cleaner.clean(chain, hostname)
}

class TlsHandshake(private val handshake: Handshake) {
    fun peerCertificates(): List<Certificate> = handshake.peerCertificates
}

typealias ServerAddress = okhttp3.Address
