/*
 * Runs one of five blocking jobs as a coroutine body, chosen by mode, each using the host string
 * as its input. The jobs are a UDP sweep of every address sharing the host's first three
 * dot-separated parts, a detailed ping returning a PingResult, a reachability ping returning a
 * Boolean, listing the distinct layer names read from a file, and decoding an image file. create
 * and invoke build a fresh task with the same mode and host for each run. invokeSuspend then runs
 * that task to completion without ever returning the suspended marker. Failures in the sweep and
 * ping modes are logged and become a negative result instead of propagating.
 */
package app.ui2;

import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import uniffi.obbevo_dwg.SegmentoPlano;
import uniffi.obbevo_dwg.Obbevo_dwgKt;
import kotlin.text.StringsKt;

public final class ProbeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 3 select the first four jobs, and any other value runs the image decode.
     */
    public final int mode;
    public final String host;

    public ProbeTask(int mode, String host, Continuation completion) {
        super(2, completion);
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Any mode outside 0 to 3 is rebuilt as 4, which still lands in the default branch of
        // invokeSuspend.
        switch (mode) {
            case 0: return new ProbeTask(0, host, continuation);
            case 1: return new ProbeTask(1, host, continuation);
            case 2: return new ProbeTask(2, host, continuation);
            case 3: return new ProbeTask(3, host, continuation);
            default: return new ProbeTask(4, host, continuation);
        }
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        switch (mode) {
            case 0: return ((ProbeTask) create(value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((ProbeTask) create(value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((ProbeTask) create(value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 3: return ((ProbeTask) create(value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            default: return ((ProbeTask) create(value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (mode) {
            case 0: {
                Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                nd.l_2.V(value);
                // Drops the last dot-separated part. A host of four parts keeps its first three,
                // and a host with no dot is used whole.
                String base = StringsKt.substringBeforeLast(host, ".", host);
                try {
                    DatagramSocket socket = new DatagramSocket();
                    try {
                        socket.setSoTimeout(30);
                        byte[] payload = "OBBEVO_CAM_PROBE".getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(payload, "getBytes(...)");
                        // Envía la sonda UDP a las direcciones .1 a .254.
                        for (int n = 1; n < 255; n++) {
                            try {
                                InetAddress addr = InetAddress.getByName(base + "." + n);
                                socket.send(new DatagramPacket(payload, payload.length, addr, 33445));
                            } catch (Exception exception) {
                            }
                        }
                    } catch (Throwable th) {
                        // An Exception thrown here reaches the outer catch and is logged, while an
                        // Error propagates to the caller.
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            e0.o_2.f(socket, th);
                            throw th2;
                        }
                    }
                    socket.close();
                    return Unit.INSTANCE;
                } catch (Exception exception) {
                    // On failure this mode returns Log.w's int result rather than Unit.
                    return Log.w("OBBEVO_TESTER", "Barrido CAM incompleto", exception);
                }
            }

            case 1: {
                Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                nd.l_2.V(value);
                Process process = null;
                try {
                    // Sends a single packet and waits up to 1 second for the reply.
                    ProcessBuilder processBuilder = new ProcessBuilder("/system/bin/ping", "-c", "1", "-W", String.valueOf(1), host);
                    // Merging stderr into stdout means error text also lands in out, where it
                    // fails the "bytes from" check.
                    processBuilder.redirectErrorStream(true);
                    process = processBuilder.start();
                    String out = h6.a_2.W(new BufferedReader(new InputStreamReader(process.getInputStream())));
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    // A ping that has not exited within 2 seconds is destroyed and reported as
                    // failed.
                    if (!process.waitFor(2, timeUnit)) {
                        process.destroy();
                        return new PingResult(false, null, null);
                    }
                    // Success requires both exit code 0 and a "bytes from" line. Either one alone
                    // counts as failure.
                    if (process.exitValue() != 0 || !StringsKt.contains(out, "bytes from", false)) {
                        return new PingResult(false, null, null);
                    }
                    // Extrae el tiempo y el TTL de la salida de ping.
                    Pattern compile = Pattern.compile("time[=<]([\\d.]+)");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    Matcher matcher = compile.matcher(out);
                    Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                    kotlin.text.MatchResult mr = new kotlin.text.Regex(compile).find(out, 0);
                    // The "time[=<]" pattern accepts both "time=12.3" and "time<1" forms, giving
                    // 12.3 or 1. A value that does not parse leaves the time null while ok stays
                    // true.
                    String matchResultValue = mr != null ? (String) ((java.util.List) mr.getGroupValues()).get(1) : null;
                    Double parsedDouble = matchResultValue != null ? StringsKt.toDoubleOrNull(matchResultValue) : null;
                    // Flag 66 is Pattern.CASE_INSENSITIVE (2) plus Pattern.UNICODE_CASE (64), so
                    // "TTL=64" matches as well as "ttl=64".
                    Pattern compile2 = Pattern.compile("ttl=(\\d+)", 66);
                    Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                    Matcher matcher2 = compile2.matcher(out);
                    Intrinsics.checkNotNullExpressionValue(matcher2, "matcher(...)");
                    kotlin.text.MatchResult mr2 = new kotlin.text.Regex(compile2).find(out, 0);
                    String matchResultValue2 = mr2 != null ? (String) ((java.util.List) mr2.getGroupValues()).get(1) : null;
                    // For example, "ttl=64" gives 64, while digits too large for an Int give a
                    // null TTL.
                    return new PingResult(true, parsedDouble, matchResultValue2 != null ? StringsKt.toIntOrNull(matchResultValue2) : null);
                } catch (Exception exception) {
                    Log.w("OBBEVO_TESTER", "Fallo al ejecutar ping detallado hacia " + host, exception);
                    PingResult checkPingResult = new PingResult(false, null, null);
                    return checkPingResult;
                } finally {
                    // This runs on every path, including after the timeout branch has already
                    // destroyed the process.
                    if (process != null) { process.destroy(); }
                }
            }

            case 2: {
                Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                nd.l_2.V(value);
                Process process = null;
                try {
                    ProcessBuilder processBuilder = new ProcessBuilder("/system/bin/ping", "-c", "1", "-W", String.valueOf(1), host);
                    processBuilder.redirectErrorStream(true);
                    process = processBuilder.start();
                    String out = h6.a_2.W(new BufferedReader(new InputStreamReader(process.getInputStream())));
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    if (process.waitFor(2, timeUnit)) {
                        // The result is true only for a timely exit with code 0 and a "bytes from"
                        // line in the output.
                        return process.exitValue() == 0 && StringsKt.contains(out, "bytes from", false);
                    }
                    process.destroy();
                    return false;
                } catch (Exception exception) {
                    Log.w("OBBEVO_TESTER", "Fallo al ejecutar ping nativo hacia " + host, exception);
                    Boolean falseVal = false;
                    return falseVal;
                } finally {
                    if (process != null) { process.destroy(); }
                }
            }
            case 3: {
                Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                nd.l_2.V(value);
                // Here host is treated as a file path handed to the reader.
                Iterable<SegmentoPlano> listLeerSegmentosPlano = Obbevo_dwgKt.leerSegmentosPlano(host);

                ArrayList arrayList = new ArrayList(qb.j.q0(listLeerSegmentosPlano, 10));
                for (SegmentoPlano segmentoPlano : listLeerSegmentosPlano) {
                    String capa = segmentoPlano.getCapa();
                    // Blank layer names are grouped under one placeholder label rather than kept
                    // as empty strings.
                    if (StringsKt.isBlank(capa)) { capa = "(sin capa)"; }
                    arrayList.add(capa);
                }
                return qb.h_2.Y0((Iterable) qb.h_2.D0(arrayList));
            }
            default: {
                Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                nd.l_2.V(value);
                // BitmapFactory.decodeFile returns null when the file is missing or cannot be
                // decoded.
                return BitmapFactory.decodeFile(host);
            }
        }
    }
}
