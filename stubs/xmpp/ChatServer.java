// Stand-in for the store app's chat server (XMPP, at HttpConfig.IM, port 5222), built on Apache
// Vysper with its multi-user rooms. The app connects with security disabled, so this server takes
// SASL PLAIN on the plain stream: each stream starts where TLS would have ended, and no key store
// is needed. Accounts and rooms are made by the chat back end, as the real one does when it
// opens a chat.
package xmpp;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.vysper.mina.XmppIoHandlerAdapter;
import org.apache.vysper.mina.codec.XMPPProtocolCodecFactory;
import org.apache.vysper.storage.StorageProviderRegistry;
import org.apache.vysper.storage.inmemory.MemoryStorageProviderRegistry;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountCreationException;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.modules.extension.xep0045_muc.MUCModule;
import org.apache.vysper.xmpp.modules.extension.xep0045_muc.model.Conference;
import org.apache.vysper.xmpp.server.Endpoint;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionState;
import org.apache.vysper.xmpp.server.XMPPServer;
import org.apache.vysper.xmpp.protocol.SessionStateHolder;

public class ChatServer {

    private final String domain;
    private final XMPPServer server;
    private final AccountManagement accounts;
    private final Conference conference = new Conference("chat");

    /** Serves the domain on port 5222 of this machine, with its rooms at conference.domain. */
    public ChatServer(String domain) throws Exception {
        this.domain = domain;
        StorageProviderRegistry storage = new MemoryStorageProviderRegistry();
        accounts = (AccountManagement) storage.retrieve(AccountManagement.class);
        server = new XMPPServer(domain);
        server.setStorageProviderRegistry(storage);
        // No TLS is offered: an empty key store stands where the certificate would be.
        server.setTLSCertificateInfo((InputStream) null, "");
        server.addEndpoint(new PlainEndpoint());
        server.start();
        server.addModule(new MUCModule("conference", conference));
    }

    public void addUser(String name, String password) throws AccountCreationException {
        accounts.addUser(EntityImpl.parseUnchecked(name + "@" + domain), password);
    }

    public void createRoom(String name) {
        conference.createRoom(EntityImpl.parseUnchecked(name + "@conference." + domain), name);
    }

    public void stop() {
        server.stop();
    }

    private static class PlainEndpoint implements Endpoint {
        private ServerRuntimeContext context;
        private NioSocketAcceptor acceptor;

        @Override
        public void setServerRuntimeContext(ServerRuntimeContext context) {
            this.context = context;
        }

        @Override
        public void start() throws IOException {
            acceptor = new NioSocketAcceptor();
            acceptor.getFilterChain().addLast("xmppCodec", new ProtocolCodecFilter(new XMPPProtocolCodecFactory()));
            XmppIoHandlerAdapter handler = new XmppIoHandlerAdapter() {
                @Override
                public void sessionCreated(IoSession session) throws Exception {
                    super.sessionCreated(session);
                    ((SessionStateHolder) session.getAttribute(ATTRIBUTE_VYSPER_SESSIONSTATEHOLDER)).setState(SessionState.ENCRYPTED);
                }
            };
            handler.setServerRuntimeContext(context);
            acceptor.setHandler(handler);
            acceptor.setReuseAddress(true);
            acceptor.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 5222));
        }

        @Override
        public void stop() {
            acceptor.unbind();
            acceptor.dispose();
        }
    }
}
