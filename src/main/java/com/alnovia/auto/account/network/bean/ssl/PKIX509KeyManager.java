/*
 * Wraps the standard PKIX key manager for a key store so it can serve as the client key manager of
 * an SSL context. The constructor initialises a PKIX KeyManagerFactory with the store and password
 * and keeps the first X509KeyManager the factory returns. Every interface method then forwards
 * unchanged to that delegate.
 */
package com.alnovia.auto.account.network.bean.ssl;

import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.X509KeyManager;

/**
 * The client-certificate key manager over a key store: the PKIX key manager of the store, which
 * picks the certificate the server asks for.
 */
public class PKIX509KeyManager implements X509KeyManager {
    private final X509KeyManager mDelegate;

    public PKIX509KeyManager(KeyStore keyStore, char[] password) throws GeneralSecurityException {
        KeyManagerFactory factory = KeyManagerFactory.getInstance("PKIX");
        // init uses the password to recover the private keys. A wrong password or an unreadable
        // store fails here as a GeneralSecurityException subtype, before any key manager exists.
        factory.init(keyStore, password);
        X509KeyManager found = null;
        // The factory can return several managers; the loop keeps only the first one that
        // implements X509KeyManager.
        for (KeyManager keyManager : factory.getKeyManagers()) {
            if (keyManager instanceof X509KeyManager) {
                found = (X509KeyManager) keyManager;
                break;
            }
        }
        // Throwing here guarantees mDelegate is non-null for every forwarded call.
        if (found == null) {
            throw new GeneralSecurityException("no X509KeyManager for the key store");
        }
        mDelegate = found;
    }

    @Override
    public String[] getClientAliases(String keyType, Principal[] issuers) {
        return mDelegate.getClientAliases(keyType, issuers);
    }

    @Override
    public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
        return mDelegate.chooseClientAlias(keyType, issuers, socket);
    }

    @Override
    public String[] getServerAliases(String keyType, Principal[] issuers) {
        return mDelegate.getServerAliases(keyType, issuers);
    }

    @Override
    public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        return mDelegate.chooseServerAlias(keyType, issuers, socket);
    }

    @Override
    public X509Certificate[] getCertificateChain(String alias) {
        return mDelegate.getCertificateChain(alias);
    }

    @Override
    public PrivateKey getPrivateKey(String alias) {
        return mDelegate.getPrivateKey(alias);
    }
}
