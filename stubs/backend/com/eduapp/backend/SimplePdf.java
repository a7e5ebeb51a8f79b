// Part of the back-end stand-in: writes the wrong-book export as a PDF file (text pages, A4) in the
// PDF 1.4 format itself, with the reader's built-in Chinese font (STSong-Light, Unicode encoding),
// so no font file is embedded.
package com.eduapp.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Cuts each text entry into lines of at most 38 chars, so an empty entry still gives one empty
 * line, and puts 46 lines on a page. Objects are numbered catalog 1, pages 2, fonts 3 and 4, and
 * page p at 5+2p with its content at 6+2p. The xref lists the offsets recorded while appending.
 */
final class SimplePdf {

    private static final int LINES_PER_PAGE = 46, CHARS_PER_LINE = 38;

    private SimplePdf() {
    }

    static byte[] write(List<String> text) {
        List<String> lines = new ArrayList<>();
        for (String t : text) {
            do {
                int n = Math.min(CHARS_PER_LINE, t.length());
                lines.add(t.substring(0, n));
                t = t.substring(n);
            } while (!t.isEmpty());
        }
        int pages = Math.max(1, (lines.size() + LINES_PER_PAGE - 1) / LINES_PER_PAGE);
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) kids.append(5 + 2 * p).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>");
        objects.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor << /Type /FontDescriptor"
                + " /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120"
                + " /CapHeight 880 /StemV 93 >> /DW 1000 >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder content = new StringBuilder("BT /F1 12 Tf 16 TL 50 800 Td\n");
            for (int i = p * LINES_PER_PAGE; i < Math.min(lines.size(), (p + 1) * LINES_PER_PAGE); i++) {
                content.append('<').append(hex(lines.get(i))).append("> Tj T*\n");
            }
            content.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (6 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The line in the font's encoding (UCS-2, big-endian) as PDF hex. */
    private static String hex(String s) {
        StringBuilder b = new StringBuilder();
        for (char ch : s.toCharArray()) b.append(String.format("%04X", (int) ch));
        return b.toString();
    }
}
