/*
 * Static string helpers for URLs: two-pass percent-encoding, a JavaScript-style component encoder,
 * decoding, query-string splitting and filtering, and slug building for destination paths. None of
 * the methods shares state except the logger. Only getGenerateDestinationUrl depends on another
 * helper, makeSlug.
 */
package pt.sapo.sapofe.tools;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Url {
	private static Logger log = LoggerFactory.getLogger(Url.class);

	/**
	 * Takes the same path as enc; only the charset name is spelled differently, and Java treats
	 * both names as UTF-8. For example "é" becomes "%C3%A9" in the loop, and the outer pass turns
	 * each '%' into "%25", giving "%25C3%25A9". A space passes the loop unchanged and becomes "+"
	 * in the outer pass.
	 */
	public static final String encUri(String s) {
		try {
			// Non-printable characters are encoded once here, then the whole string is encoded again
			char[] chars = s.toCharArray();
			StringBuilder sb = new StringBuilder();

			for (char c : chars) {
				if (isAsciiPrintable(c)) {
					sb.append(c);
				} else {
					char[] single = { c };
					sb.append(URLEncoder.encode(new String(single), "utf8"));
				}
			}

			return URLEncoder.encode(sb.toString(), "utf8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public static final String enc(String s) {
		try {
			// Non-printable characters are encoded once here, then the whole string is encoded again
			char[] chars = s.toCharArray();
			StringBuilder sb = new StringBuilder();

			for (char c : chars) {
				if (isAsciiPrintable(c)) {
					sb.append(c);
				} else {
					char[] single = { c };
					sb.append(URLEncoder.encode(new String(single), "utf-8"));
				}
			}

			return URLEncoder.encode(sb.toString(), "utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * URLEncoder produces form encoding, and the replacements bring it closer to JavaScript's
	 * encodeURIComponent. For example "a b(c)" encodes to "a+b%28c%29" and then becomes
	 * "a%20b(c)". A literal '+' in the input was already encoded as "%2B", so it is not turned
	 * into a space. On an encoding failure the input is returned unchanged.
	 */
	public static String encodeURIComponent(String s) {
		String result;

		try {
			result = StringUtils.replaceEach(URLEncoder.encode(s, "UTF8"), new String[] { "+", "%21", "%27", "%28", "%29", "%7E" },
					new String[] { "%20", "!", "'", "(", ")", "~" });
		} catch (UnsupportedEncodingException e) {
			result = s;
		}

		return result;
	}

	/**
	 * Accepts 32 through 126, that is space through '~'. Tab, newline, DEL and every non-ASCII
	 * char go to the encoding branch.
	 */
	private static final boolean isAsciiPrintable(char ch) {
		if (ch >= 32 && ch < 127) {
			return true;
		}

		return false;
	}

	public static final String dec(String s) {
		try {
			return java.net.URLDecoder.decode(s, "utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Expects the result of splitting "name=value" and decodes only the value. Element 0 is
	 * ignored, and a name with no value part gives "".
	 */
	public static final String dec(String[] param_parts) {
		try {
			if (param_parts.length < 2)
				return "";

			return java.net.URLDecoder.decode(param_parts[1], "utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public static final String[] getUrlParameters(String url) {
		// A null url gives null. A url without '?' gives an empty array. Runs of '&' produce no
		// empty entries, because StringUtils.split merges adjacent separators.
		return StringUtils.split(StringUtils.substringAfter(url, "?"), '&');
	}

	/**
	 * Keeps only the query-string parameters whose names are in
	 * validParameters; on any error the original url is returned.
	 */
	public static final String sanitizeQSParameters(String sphoto, String... validParameters) {
		try {
			String qs = StringUtils.substringAfter(sphoto, "?");
			
			// Returns the url unchanged when there is no '?' or nothing but whitespace follows it.
			if (StringUtils.isBlank(qs))
				return sphoto;

			String url = StringUtils.substringBefore(sphoto, "?");

			String[] params = StringUtils.split(qs, '&');

			StringBuilder sb_url = new StringBuilder(url);
			sb_url.append('?');

			List<String> lstValidParams = Arrays.asList(validParameters);

			for (String param : params) {
				// Split at the first '=' only, so "x=a=b" keeps the value "a=b".
				String[] param_parts = StringUtils.split(param, "=", 2);

				String param_name = param_parts[0];
				String param_value = null;

				if (param_parts.length == 2)
					param_value = param_parts[1];

				// The name match is exact and case-sensitive. Kept parameters stay in their
				// original order, and duplicates are all kept. For example "p.jpg?W=10&x=1&H=2"
				// with W and H gives "p.jpg?W=10&H=2". A kept parameter without '=' is written
				// without '='.
				if (lstValidParams.contains(param_name)) {
					sb_url.append(param_name);
					if (param_parts.length == 2) {
						sb_url.append('=');
						sb_url.append(param_value);
					}
					sb_url.append('&');
				}
			}

			// Drops the last separator. When no parameter survives, the result ends with the bare
			// '?', as in "p.jpg?".
			return StringUtils.removeEnd(sb_url.toString(), "&");
		} catch (Throwable t) {
			log.error("sphoto: {} -> {} ", sphoto, t.toString());
			t.printStackTrace();
			return sphoto;
		}
	}
	
	public static final String makeSlug(String input) {
		// Both patterns are compiled on every call. \w is ASCII-only by default, so letters
		// outside Latin are removed entirely.
		Pattern NONLATIN = Pattern.compile("[^\\w-]");
		Pattern WHITESPACE = Pattern.compile("[\\s]");
		String nowhitespace = WHITESPACE.matcher(input).replaceAll("-");
		// NFD splits an accented letter into its base letter and a combining mark, and the next
		// step drops the mark. For example "São Paulo" becomes "São-Paulo", then "Sao-Paulo", then
		// "sao-paulo".
		String normalized = Normalizer.normalize(nowhitespace, Normalizer.Form.NFD);
		String slug = NONLATIN.matcher(normalized).replaceAll("");
		return slug.toLowerCase(Locale.ENGLISH);
	}
	
	public static final String getGenerateDestinationUrl(String name, String locationId){
		// For example name "Lisboa Centro" and id "123" give
		// "/viajar/destinos/lisboa-centro-d123".
		return String.format("/viajar/destinos/%s-d%s",makeSlug(StringUtils.lowerCase(name)),locationId);
	}
	
}
