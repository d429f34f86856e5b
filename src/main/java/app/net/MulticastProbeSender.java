/*
 * Sends the same payload to group on PORT from its own thread, pausing one second between sends. A
 * socket error ends the loop after one log line, and an interrupt during the pause ends it at
 * once.
 */
package app.net;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

/**
 * Sends the camera discovery probe to the multicast group once a second until timeout (the time,
 * in ms since the epoch, when discovery ends) or until DeviceDiscovery interrupts it.
 */
public final class MulticastProbeSender implements Runnable {
    public static final int PORT = 37020;

    public final Object responder;
    public final long timeout;
    public final MulticastSocket socket;
    public final byte[] payload;
    public final InetAddress group;

    public MulticastProbeSender(Object responder, long timeout, MulticastSocket socket, byte[] payload, InetAddress group) {
        this.responder = responder;
        this.timeout = timeout;
        this.socket = socket;
        this.payload = payload;
        this.group = group;
    }

    @Override
    public void run() {
        try {
            // timeout is a wall-clock deadline checked before each send, so the last probe goes
            // out before it and the thread may then sleep up to a second past it.
            while (!Thread.currentThread().isInterrupted() && System.currentTimeMillis() < timeout) {
                socket.send(new DatagramPacket(payload, payload.length, group, PORT));
                Thread.sleep(1000L);
            }
        } catch (InterruptedException e) {
            // Sleep clears the interrupt flag when it throws; setting it again lets the code
            // running this thread still see the interruption.
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            Log.w("OBBEVO_SCAN", "No se pudo enviar la sonda de descubrimiento", e);
        }
    }
}
