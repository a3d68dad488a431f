/*
 * Stand-in for a contactless payment card held to the phone's NFC reader (a device this host does
 * not have). It answers the reader's ISO 7816 / EMV commands with a made-up card's records: the
 * payment environment (PPSE) naming one application, the application with its PDOL, the
 * processing options with an AFL of one record, that record (Track 2 equivalent data with the
 * number and expiry, and the holder's name), and GET DATA for the PIN try and transaction
 * counters; anything else gets "file not found". The host (a test) holds it to the reader with
 * hold(...) and hands each command the reader sends to transceive(...).
 */
package standin.nfc;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ContactlessCard {
    private static final byte[] PPSE = "2PAY.SYS.DDF01".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] OK = {(byte) 0x90, 0x00};
    private static final byte[] NOT_FOUND = {0x6A, (byte) 0x82};

    private static ContactlessCard inField;

    private final byte[] aid;
    private final String label;
    private final String number;
    private final String expiryYyMm;
    private final String holder;

    /** A card of the scheme with this AID (hex), e.g. A0000000031010 for Visa; expiry as YYMM. */
    public ContactlessCard(String aidHex, String label, String number, String expiryYyMm, String holder) {
        this.aid = hex(aidHex);
        this.label = label;
        this.number = number;
        this.expiryYyMm = expiryYyMm;
        this.holder = holder;
    }

    /** Holds card to the reader; null takes it away. */
    public static void hold(ContactlessCard card) {
        inField = card;
    }

    /** The card at the reader, or null. */
    public static ContactlessCard inField() {
        return inField;
    }

    /** The card's answer (data and status word) to one command APDU. */
    public byte[] transceive(byte[] apdu) {
        int ins = apdu[1] & 0xff;
        if (ins == 0xA4) { // SELECT by name
            byte[] name = Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xff));
            if (Arrays.equals(name, PPSE)) {
                byte[] app = tlv(0x61, tlv(0x4F, aid), tlv(0x50, ascii(label)), tlv(0x87, new byte[]{1}));
                return answer(tlv(0x6F, tlv(0x84, PPSE), tlv(0xA5, tlv(0xBF0C, app))));
            }
            if (Arrays.equals(name, aid)) {
                // PDOL: terminal transaction qualifiers, amount, unpredictable number, currency
                byte[] pdol = hex("9F66049F02069F37045F2A02");
                return answer(tlv(0x6F, tlv(0x84, aid), tlv(0xA5, tlv(0x50, ascii(label)), tlv(0x9F38, pdol))));
            }
            return NOT_FOUND;
        }
        if (ins == 0xA8) { // GET PROCESSING OPTIONS: AIP and an AFL of SFI 1, record 1
            return answer(tlv(0x77, tlv(0x82, hex("2000")), tlv(0x94, hex("08010100"))));
        }
        if (ins == 0xB2 && (apdu[2] & 0xff) == 1 && (apdu[3] & 0xff) == (1 << 3 | 4)) { // READ RECORD 1 of SFI 1
            String track2 = number + "D" + expiryYyMm + "201" + "0000000000000";
            if (track2.length() % 2 != 0) track2 += "F";
            return answer(tlv(0x70, tlv(0x57, hex(track2)), tlv(0x5F20, ascii(holder))));
        }
        if (ins == 0xCA && (apdu[2] & 0xff) == 0x9F && (apdu[3] & 0xff) == 0x17) return answer(tlv(0x9F17, new byte[]{3}));
        if (ins == 0xCA && (apdu[2] & 0xff) == 0x9F && (apdu[3] & 0xff) == 0x36) return answer(tlv(0x9F36, new byte[]{0, 42}));
        return NOT_FOUND;
    }

    private static byte[] answer(byte[] data) {
        return concat(data, OK);
    }

    /** One BER-TLV: a one- or two-byte tag, its length and the values joined. */
    private static byte[] tlv(int tag, byte[]... values) {
        byte[] value = concat(values);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (tag > 0xff) out.write(tag >> 8);
        out.write(tag & 0xff);
        if (value.length > 0x7f) out.write(0x81);
        out.write(value.length);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
