/*
 * Builds the app's resource file in three stages. It first draws every image listed in the
 * properties whose file is missing, then loads the images, the theme (with derived defaults) and
 * the language bundles into sorted maps. Finally it writes them into memory in this order: the
 * entry count, the header, each image, the theme and the bundle. The bytes reach disk only at the
 * end, so a failure leaves any existing file untouched. draw writes into the same images folder
 * that is listed afterwards, which is why drawing comes first.
 */
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import javax.imageio.ImageIO;

/**
 * Writes src/main/resources/theme.res (the Codename One resource format read by
 * com.codename1.ui.util.Resources, version 1.9) from src/theme: images/ (drawing any image listed
 * in images.properties that is not there yet), theme.properties (theme "Theme") and
 * l10n_LANG.properties (bundle "MainResource"). Run from the project root:
 * java src/theme/ThemeBuilder.java
 */
public class ThemeBuilder {
    /**
     * The paths are relative to the working directory, hence the need to run from the project
     * root.
     */
    static final Path SRC = Path.of("src/theme"), IMAGES = SRC.resolve("images");

    public static void main(String[] args) throws IOException {
        Files.createDirectories(IMAGES);
        for (Map.Entry<String, String> e : read(SRC.resolve("images.properties")).entrySet()) {
            // Existing files are kept, so a changed spec takes effect only after its image is
            // deleted.
            if (!Files.exists(IMAGES.resolve(e.getKey()))) {
                draw(e.getKey(), e.getValue());
            }
        }
        // A TreeMap orders the images by file name, so the output does not depend on directory
        // listing order.
        Map<String, byte[]> images = new TreeMap<>();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(IMAGES)) {
            for (Path p : dir) {
                images.put(p.getFileName().toString(), Files.readAllBytes(p));
            }
        }
        Map<String, String> theme = read(SRC.resolve("theme.properties"));
        // Defaults are added before the theme's size is written, so the count includes them.
        addDefaults(theme);
        Map<String, Map<String, String>> l10n = new TreeMap<>();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(SRC, "l10n_*.properties")) {
            for (Path p : dir) {
                String name = p.getFileName().toString();
                // For example, "l10n_en.properties" gives the language "en".
                l10n.put(name.substring(5, name.indexOf('.')), read(p));
            }
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The count covers each image plus the header, the theme and the bundle.
        out.writeShort(images.size() + 3);
        // header: its size, version 1.9 (float paddings and borders, image sizes), no metadata
        out.writeByte(0xFF);
        out.writeUTF("");
        out.writeShort(6);
        out.writeShort(1);
        out.writeShort(9);
        out.writeShort(0);
        for (Map.Entry<String, byte[]> e : images.entrySet()) {
            // The image is decoded only for its size and alpha; the entry stores the file's bytes
            // unchanged.
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(e.getValue()));
            out.writeByte(0xFD);
            out.writeUTF(e.getKey());
            out.writeByte(0xF1);
            out.writeInt(e.getValue().length);
            out.write(e.getValue());
            out.writeInt(img.getWidth());
            out.writeInt(img.getHeight());
            // Written as true when the image has no alpha channel, meaning it is opaque.
            out.writeBoolean(!img.getColorModel().hasAlpha());
        }
        out.writeByte(0xF2);
        out.writeUTF("Theme");
        out.writeShort(theme.size());
        for (Map.Entry<String, String> e : theme.entrySet()) {
            out.writeUTF(e.getKey());
            writeValue(out, e.getKey(), e.getValue());
        }
        // The union of all languages' keys is written once in sorted order, and each language then
        // writes its values in that same order so positions line up.
        Set<String> keys = new TreeSet<>();
        l10n.values().forEach(m -> keys.addAll(m.keySet()));
        out.writeByte(0xF9);
        out.writeUTF("MainResource");
        out.writeShort(keys.size());
        out.writeShort(l10n.size());
        for (String k : keys) {
            out.writeUTF(k);
        }
        for (Map.Entry<String, Map<String, String>> lang : l10n.entrySet()) {
            out.writeUTF(lang.getKey());
            for (String k : keys) {
                // A key missing from a language falls back to the key text itself.
                out.writeUTF(lang.getValue().getOrDefault(k, k));
            }
        }
        // The file is written in one step after everything else succeeded.
        Files.write(Path.of("src/main/resources/theme.res"), bytes.toByteArray());
        System.out.println("theme.res: " + images.size() + " images, " + theme.size() + " theme keys, "
                + keys.size() + " strings in " + l10n.keySet());
    }

    /** Lines "key=value"; the key ends at the first '=' and may hold spaces and colons. */
    static Map<String, String> read(Path file) throws IOException {
        // Keys come out sorted, and a later duplicate key replaces an earlier one.
        Map<String, String> map = new TreeMap<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            int eq = line.indexOf('=');
            // Only lines with "#" in the first column are comments, and a line starting with '='
            // or lacking one is skipped.
            if (!line.isBlank() && !line.startsWith("#") && eq > 0) {
                map.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return map;
    }

    /** "WxH RRGGBB oval|rect word": one solid shape in that colour, the word centred on it. */
    static void draw(String name, String spec) throws IOException {
        // A limit of 4 keeps any spaces inside the word, so "40x40 CC0000 oval Add item" draws
        // "Add item".
        String[] f = spec.split(" ", 4);
        String[] size = f[0].split("x");
        int w = Integer.parseInt(size[0]), h = Integer.parseInt(size[1]);
        // The colour is read as hex RGB and is always fully opaque.
        Color c = new Color(Integer.parseInt(f[1], 16));
        boolean jpg = name.endsWith(".jpg");
        // JPEG has no alpha channel, so .jpg names get an RGB image.
        BufferedImage img = new BufferedImage(w, h, jpg ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(c);
        if (f[2].equals("oval")) {
            g.fillOval(0, 0, w, h);
        } else {
            g.fillRect(0, 0, w, h);
        }
        String word = f.length > 3 ? f[3] : "";
        int fontSize = h / 2;
        FontMetrics fm;
        // The font starts at half the height and shrinks until the word fits 80% of an oval's
        // width or 92% of a rectangle's. Because of the post-decrement, the smallest size tried is
        // 7 unless the start is lower.
        do {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, fontSize--));
            fm = g.getFontMetrics();
        } while (fm.stringWidth(word) > w * (f[2].equals("oval") ? 0.8 : 0.92) && fontSize > 6);
        // A weighted brightness below 150000 counts as dark; for example, pure red gives 255×299 =
        // 76245, so it gets white text.
        boolean dark = c.getRed() * 299 + c.getGreen() * 587 + c.getBlue() * 114 < 150000;
        g.setColor(dark ? Color.WHITE : new Color(0x222222));
        // Puts the text box's vertical centre on the image's centre by adding the ascent to the
        // top offset.
        g.drawString(word, (w - fm.stringWidth(word)) / 2, (h - fm.getHeight()) / 2 + fm.getAscent());
        g.dispose();
        ImageIO.write(img, jpg ? "jpg" : "png", IMAGES.resolve(name).toFile());
    }

    /** Each UIID's selected, pressed and disabled styles start from its plain one; paddings and margins are in mm. */
    static void addDefaults(Map<String, String> theme) {
        // The keys are copied because putIfAbsent on the map while iterating its own key set would
        // throw.
        for (String key : new ArrayList<>(theme.keySet())) {
            int dot = key.indexOf('.');
            if (dot > 0) {
                for (String state : new String[] {"sel#", "press#", "dis#"}) {
                    // For example, "Button.fgColor" adds "Button.sel#derive",
                    // "Button.press#derive" and "Button.dis#derive", each set to "Button" unless
                    // already given.
                    theme.putIfAbsent(key.substring(0, dot + 1) + state + "derive", key.substring(0, dot));
                }
            }
            boolean pad = key.endsWith("padding");
            if (pad || key.endsWith("margin")) {
                // For example, "Button.padding" adds "Button.padUnit" and "Button.margin" adds
                // "Button.marUnit", each "2,2,2,2".
                theme.putIfAbsent(key.substring(0, key.length() - (pad ? 7 : 6)) + (pad ? "padUnit" : "marUnit"), "2,2,2,2");
            }
        }
    }

    /** The value in the binary form Resources.loadTheme reads for that key's suffix. */
    static void writeValue(DataOutputStream out, String key, String value) throws IOException {
        // Values may be separated by spaces, commas or both, so "1,1 1,1" gives four parts.
        String[] v = value.split("[ ,]+");
        // "@" keys are checked first, so they stay plain strings whatever suffix they end with.
        if (key.startsWith("@")) {
            out.writeUTF(value);
        } else if (key.endsWith("Color")) {
            // The value is hex, so "FF0000" is written as 0xFF0000.
            out.writeInt(Integer.parseInt(value, 16));
        } else if (key.endsWith("align")) {
            out.writeShort(Integer.parseInt(value));
        } else if (key.endsWith("transparency")) {
            out.writeByte(Integer.parseInt(value));
        } else if (key.endsWith("padding") || key.endsWith("margin")) {
            for (String s : v) {
                out.writeFloat(Float.parseFloat(s));
            }
        } else if (key.endsWith("Unit")) {
            for (String s : v) {
                out.writeByte(Integer.parseInt(s));
            }
        } else if (key.endsWith("font")) {
            // "bold 3" gives native:MainBold at size 3.0; any other first word gives
            // native:MainRegular.
            String file = "native:Main" + (v[0].equals("bold") ? "Bold" : "Regular");
            out.writeBoolean(false);
            out.writeByte(0);
            out.writeByte(v[0].equals("bold") ? 1 : 0);
            out.writeByte(0);
            out.writeBoolean(true);
            out.writeUTF(file);
            out.writeUTF(file);
            out.writeInt(3);
            out.writeFloat(Float.parseFloat(v[1]));
        } else if (key.endsWith("border")) {
            if (v[0].equals("empty")) {
                out.writeShort(0xff01);
                // An empty border is a single short with no further fields, hence the early
                // return.
                return;
            }
            // Only "line" picks the first type; every other name besides "empty" gets the second,
            // followed by a thickness and a hex colour.
            out.writeShort(v[0].equals("line") ? 0xff02 : 0xff14);
            out.writeBoolean(false);
            out.writeBoolean(true);
            out.writeFloat(Float.parseFloat(v[1]));
            out.writeInt(Integer.parseInt(v[2], 16));
        } else if (key.endsWith("derive")) {
            out.writeUTF(value);
        } else {
            // An unknown suffix stops the build before anything is written to disk.
            throw new IOException("Unsupported theme key " + key);
        }
    }
}
