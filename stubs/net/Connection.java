// Smallest stand-in for an OkHttp internal (okhttp 4 is served, but its connection pool internals are not public) under a readable alias:
// a pooled connection (RealConnection): its calls, whether it takes new exchanges, its socket.
package net;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class Connection {
    public final List<Object> calls = new ArrayList<>();
    public boolean noNewExchanges;
    public Socket socket;
}
