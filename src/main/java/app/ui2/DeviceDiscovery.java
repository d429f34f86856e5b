/*
 * Runs one multicast discovery round as a coroutine body. invoke builds a fresh instance through
 * create and runs invokeSuspend, which joins a multicast group on the given interface and starts a
 * daemon thread that sends an XML probe. It then reads replies on the calling thread until the
 * timeout and passes them to onFound through DeviceDiscoveryHandler. The socket is shared by the
 * sender thread and the receive loop, and both the normal path and the failing path leave the
 * group and close it.
 */
package app.ui2;

import app.net.MulticastProbeSender;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.util.Locale;
import java.util.UUID;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.Charsets;

public final class DeviceDiscovery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 responder;
    public final NetworkInterface networkInterface;
    public final long timeout;
    public final app.scan.DeviceCollector onFound;

    public DeviceDiscovery(NetworkInterface networkInterface, long timeout, kotlin.jvm.functions.Function0 responder, app.scan.DeviceCollector onFound, Continuation completion) {
        super(2, completion);
        this.networkInterface = networkInterface;
        this.timeout = timeout;
        this.responder = responder;
        this.onFound = onFound;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
            kotlin.jvm.functions.Function0 responder = this.responder;
            app.scan.DeviceCollector onFound = this.onFound;
            return new DeviceDiscovery(networkInterface, timeout, responder, onFound, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
            // Each call copies the captured fields into a new instance bound to the given
            // continuation. The body never suspends, so its return value is dropped and Unit is
            // returned directly.
            DeviceDiscovery localTask = (DeviceDiscovery) create((CoroutineScope) p1, (Continuation) p2);
            Unit finished = Unit.INSTANCE;
            localTask.invokeSuspend(finished);
            return finished;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
            nd.l_2.V(result);
            long timeout = this.timeout;
            kotlin.jvm.functions.Function0 responder = this.responder;
            app.scan.DeviceCollector onFound = this.onFound;
            InetAddress group = InetAddress.getByName(System.getProperty("obbevo.discovery.group", "239.255.255.250"));
            NetworkInterface iface = this.networkInterface;
            MulticastSocket socket = ObbevoHelpers.createMulticastSocket(37020, iface);
            try {
                Intrinsics.checkNotNull(group);
                ObbevoHelpers.joinMulticastGroup(socket, group, iface);
                StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><Probe><Uuid>");
                String upperUuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(upperUuid, "toString(...)");
                // Each probe carries a random UUID upper-cased with Locale.ROOT, so the text does
                // not vary under locales with special casing rules.
                String finalUuid = upperUuid.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(finalUuid, "toUpperCase(...)");
                sb.append(finalUuid);
                sb.append("</Uuid><Types>inquiry</Types></Probe>");
                byte[] probePayload = sb.toString().getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(probePayload, "getBytes(...)");
                Thread sendThread = new Thread(new MulticastProbeSender(responder, timeout, socket, probePayload, group));
                // As a daemon, the sender thread cannot keep the process alive, and it is
                // interrupted once receiveUntil returns.
                sendThread.setDaemon(true);
                sendThread.start();
                DeviceDiscoveryHandler discoveryHandler = new DeviceDiscoveryHandler(onFound, 1);
                ObbevoHelpers.receiveUntil(socket, timeout, responder, discoveryHandler);
                sendThread.interrupt();
            } catch (Throwable throwable) {
                try {
                    socket.leaveGroup(group);
                } catch (Exception ignored) {}
                socket.close();
                throw throwable;
            }
            try {
                socket.leaveGroup(group);
            } catch (Exception ignored) {}
            socket.close();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // This outer catch also covers a failed address lookup or socket creation, which
            // happen before the inner try and so have no socket to clean up.
            throw sneakyThrow(thrown);
        }
    }

    // Relanza cualquier excepción sin declararla en la firma.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
