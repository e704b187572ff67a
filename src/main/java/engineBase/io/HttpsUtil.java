/*
 * Builds a TLS SSLContext that trusts one X.509 certificate stored encrypted in the app's assets.
 * getSSLContextWithCer decrypts the asset through decryptedFile, loads the certificate into an
 * in-memory KeyStore and caches the key and trust manager factories in static fields, so later
 * calls only create and initialise a new SSLContext. GetHostnameVerifierOutCer wraps a verifier
 * for an HTTPS connection.
 */
package engineBase.io;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

public class HttpsUtil {
	
	/**
	 * Cached as a pair: both are built from the same KeyStore on the first successful call and
	 * reused afterwards.
	 */
	private static KeyManagerFactory kMFactory;
	private static TrustManagerFactory tmFactory;

    /** 加密的key */
    private static final String key = "AES_KEY_16_BYTES";

    /** 解密所用的初始向量 */
    private static final String IV_STRING = "1234561234567890";

    /** 
		根据证书设置SSLContext
	*/
	public static SSLContext getSSLContextWithCer(Context context) 
	throws NoSuchAlgorithmException, IOException, CertificateException, 
	KeyStoreException, UnrecoverableKeyException, KeyManagementException{
		// A fresh SSLContext is made on every call, even when the factories are cached.
		SSLContext sc = SSLContext.getInstance("TLS"); 
		if(kMFactory == null || tmFactory == null){
			ByteArrayInputStream isSSL=decryptedFile(context,key);
			// If decryption fails nothing is cached and null is returned, so the next call tries
			// the asset again.
			if( isSSL == null) {
				return null; 
			}
			
			CertificateFactory cf = CertificateFactory.getInstance("X.509"); 
			//返回证书
		    Certificate ca = cf.generateCertificate(isSSL);
		    
		    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
		    // load(null, null) creates an empty in-memory store, which then holds only the one
		    // certificate under alias "tsl".
		    keyStore.load(null, null);
		    keyStore.setCertificateEntry("tsl", ca);
		    kMFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		    // With only a certificate and no private key, the key managers hold no client key; the
		    // trust managers are what make the certificate accepted.
		    kMFactory.init(keyStore, null);
		    tmFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		    tmFactory.init(keyStore);
		    isSSL.close(); //将证书关闭。
		}
		// A null SecureRandom lets the provider use its default source.
		sc.init(kMFactory.getKeyManagers(), tmFactory.getTrustManagers(), null);
		return sc; 
	}

	/**
		不根据证书设置SSLContext, 未实现, 始终返回null
	*/
	public static SSLContext getSSLContextWithoutCer() {
		return null; 
	}

	/**
		包装主机名校验器, 校验交给传入的校验器
	*/
	public static HostnameVerifier GetHostnameVerifierOutCer(final HostnameVerifier hv) {
		return new HostnameVerifier() { 
            @Override
            public boolean verify(String hostname, SSLSession session) {
            	// Delegates unchanged, so the result always matches the wrapped verifier.
            	return hv.verify(hostname, session);
            }
        };
	}

    /**
	 * 解密assets中的证书文件x.dat
	 * @param context 用于读取assets
	 * @param key AES解密密钥
	 * @return 解密后的证书数据, 失败返回null
	 */
	public static ByteArrayInputStream decryptedFile(Context context, String key) {
        try {
        	// Reads the asset "x.dat" fully through a decrypting stream, then returns the
        	// plaintext as an in-memory stream.
        	InputStream inputStream = context.getAssets().open("x.dat");
        	ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            // getBytes() uses the platform default charset, and the key and IV byte lengths must
            // fit AES.
            byte[] k = key.getBytes();
            SecretKeySpec secretKey = new SecretKeySpec(k, "AES");

            //初始向量
            byte[] cfgData = IV_STRING.getBytes();
            IvParameterSpec iv = new IvParameterSpec(cfgData);
            Cipher cipher = Cipher.getInstance("AES/CFB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher);

            //数据
            byte[] buffer = new byte[1024];
            int r;
            // Copies decrypted data in chunks of up to 1024 bytes until the stream ends.
            while ((r = cipherInputStream.read(buffer)) != -1) {
                dos.write(buffer, 0, r);
            }
        	ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            inputStream.close();
            dos.close();
            baos.close();
            return bais;            
        } catch (Exception ex) {
            // Any failure, including a missing asset or a null context, is printed and returned as
            // null, which getSSLContextWithCer turns into a null SSLContext.
            ex.printStackTrace();
            return null;
        }               
    }
}
