package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Plain, deterministic rules used by {@link StubBackend} (a stand-in for the app's backend).
 * See the header of StubBackend for the rules in words.
 */
final class Rules {
    private Rules() {}

    /** Price of a pool number by the pattern of its last 7 digits; "0" = free. */
    static String priceOf(String number) {
        String s = number.substring(number.length() - 7);
        String t4 = s.substring(3);
        if (t4.chars().distinct().count() == 1) return "50.00";
        if (s.substring(4).chars().distinct().count() == 1
                || new StringBuilder(s).reverse().toString().equals(s)) return "25.00";
        boolean ascending = true;
        for (int i = 3; i < 6; i++) if (s.charAt(i + 1) - s.charAt(i) != 1) ascending = false;
        if (ascending || (t4.charAt(0) == t4.charAt(2) && t4.charAt(1) == t4.charAt(3))) return "12.50";
        return "0";
    }

    static double money(String price) {
        return Double.parseDouble(price.replace(',', '.'));
    }

    /** Decodes a JPEG/PNG/GIF/BMP upload, or null when it is not a readable image. */
    static BufferedImage decode(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return null;
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (Exception e) {
            return null;
        }
    }

    /** Passport page recognition verdict from the uploaded image. */
    static String recognise(BufferedImage img) {
        if (img == null || Math.min(img.getWidth(), img.getHeight()) < 100) return "FAIL";
        int lastDigit = img.getWidth() % 10;
        if (lastDigit == 1) return "FAIL_YOUNGUSER";
        if (lastDigit == 2) return "FAIL_EXPIREDDOCUMENT";
        return "SUCCESS";
    }

    /** 64-bit average hash: 8x8 grid of mean luminance, bit set where a cell is brighter than the mean. */
    static long averageHash(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        double[] cell = new double[64];
        double sum = 0;
        for (int cy = 0; cy < 8; cy++) {
            for (int cx = 0; cx < 8; cx++) {
                double acc = 0;
                for (int sy = 0; sy < 4; sy++) {
                    for (int sx = 0; sx < 4; sx++) {
                        int x = Math.min(w - 1, (int) ((cx + (sx + 0.5) / 4.0) * w / 8));
                        int y = Math.min(h - 1, (int) ((cy + (sy + 0.5) / 4.0) * h / 8));
                        int rgb = img.getRGB(x, y);
                        acc += 0.299 * ((rgb >> 16) & 255) + 0.587 * ((rgb >> 8) & 255) + 0.114 * (rgb & 255);
                    }
                }
                cell[cy * 8 + cx] = acc / 16;
                sum += cell[cy * 8 + cx];
            }
        }
        double mean = sum / 64;
        long bits = 0;
        for (int i = 0; i < 64; i++) if (cell[i] > mean) bits |= 1L << i;
        return bits;
    }

    /** Hamming distance of the two average hashes, or 64 when either upload is not an image. */
    static int faceDistance(byte[] face, byte[] passport) {
        BufferedImage a = decode(face), b = decode(passport);
        if (a == null || b == null) return 64;
        return Long.bitCount(averageHash(a) ^ averageHash(b));
    }

    static String matching(boolean identical, int distance) {
        if (identical || distance <= 12) return "SUCCESS";
        return distance <= 20 ? "VERIFY" : "FAIL";
    }

    // ---- multipart/form-data: returns the bytes of the part with the given name, or null ----

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    static byte[] multipartPart(String contentType, byte[] body, String name) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data")) return null;
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) return null;
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern wanted = Pattern.compile("(?i)content-disposition:[^\r\n]*;\\s*name=\"" + Pattern.quote(name) + "\"");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int hs = pos + delim.length;
            if (hs + 1 < body.length && body[hs] == '-' && body[hs + 1] == '-') return null;
            int he = indexOf(body, headEnd, hs);
            if (he < 0) return null;
            int end = indexOf(body, next, he + 4);
            if (end < 0) return null;
            String headers = new String(body, hs, he - hs, StandardCharsets.UTF_8);
            if (wanted.matcher(headers).find()) return Arrays.copyOfRange(body, he + 4, end);
            pos = end + 2;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
