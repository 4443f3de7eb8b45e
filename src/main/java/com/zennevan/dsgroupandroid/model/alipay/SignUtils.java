/*
 * Produces an RSA signature over a string. The key string goes through Base64.decode into a PKCS#8
 * spec and becomes an RSA private key. The UTF-8 bytes of the content are signed with SHA1WithRSA,
 * and the result is returned through Base64.encode.
 */
package com.zennevan.dsgroupandroid.model.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 签名相关工具类
 * 
 */
public class SignUtils {

	
	private static final String ALGORITHM = "RSA";

	private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

	private static final String DEFAULT_CHARSET = "UTF-8";

	/****
	 * @Title: sign
	 * @Description: RSA签名
	 * @param content 待签名内容
	 * @param privateKey 私钥
	 * @return
	 * 签名值，失败时为 null
	 */
	public static String sign(String content, String privateKey) {
		String charset = DEFAULT_CHARSET;
		try {
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec( 
					Base64.decode(privateKey));
			KeyFactory keyf = KeyFactory.getInstance(ALGORITHM);
			PrivateKey priKey = keyf.generatePrivate(priPKCS8);

			java.security.Signature signature = java.security.Signature
					.getInstance(SIGN_ALGORITHMS);

			signature.initSign(priKey);
			// A null content throws here and, like a bad key or a missing algorithm, lands in the
			// catch block.
			signature.update(content.getBytes(charset));

			byte[] signed = signature.sign();

			return Base64.encode(signed);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}

}
