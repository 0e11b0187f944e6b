/*
 * Computes a keyed MD5 hash of an image URL for thumbnail links; main prints a sample URL
 * alongside hash-based and encoded-URL query strings.
 */
package pt.sapo.sapofe.tools;

import org.caudexorigo.cryto.MD5;

public class Thumbs
{
	private static final String thumbs_key = "THUMBS_KEY_PLACEHOLDER";

	// MD5 of the image URL salted with the shared thumbnail key
	public static final String hash(String imgUrl)
	{
		// The key goes after the URL, so any change to either yields a different hash.
		return MD5.getHashString(imgUrl + thumbs_key);

	}
	
	public static void main(String[] args) {
		String url = "http://images.example/mb/9/3/233b39f6afb3b89f9df730fd99f3f725060d5e.jpg";
		String hash = hash(url);
		String eurl = Url.enc(url);
		
		System.out.println(url);
		System.out.printf("http://thumbnails.example/?hash=%s", hash);
		System.out.printf("http://thumbnails.example/?pic=%s", eurl);
		
	}
}
