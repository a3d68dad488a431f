/*
 * Builds the byte value for one tag and requested length: a fixed value or a computed one for each
 * recognised tag, and all zeros for any other tag. The result always has exactly the requested
 * length. Shorter values are padded with trailing zeros and longer ones are cut off. The class
 * cannot be instantiated, and its only state is a shared SecureRandom, which is used just for the
 * unpredictable number.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.iso7816emv;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

import com.github.devnied.emvnfccard.iso7816emv.EmvTags;
import com.github.devnied.emvnfccard.iso7816emv.TagAndLength;
import com.github.devnied.emvnfccard.iso7816emv.TerminalTransactionQualifiers;
import com.github.devnied.emvnfccard.model.enums.CountryCodeEnum;
import com.github.devnied.emvnfccard.model.enums.CurrencyEnum;
import com.github.devnied.emvnfccard.model.enums.TransactionTypeEnum;
import fr.devnied.bitlib.BytesUtils;

/**
 * Provides terminal-side values for tags requested while processing card commands
 */
public final class EmvTerminal {

    private EmvTerminal() {
    }

    /**
     * Created once with the class and shared by every call.
     */
    private static final SecureRandom random = new SecureRandom();

    /**
     * Construct tag value for terminal data
     *
     * @param tagAndLength tag & length
     * @return value for tag
     */
    public static byte[] constructValue(final TagAndLength tagAndLength) {
        byte[] value = null;
        // The request sets the size, not the value, so the returned array always matches the
        // requested length; a length of zero yields an empty array.
        final byte[] result = new byte[tagAndLength.getLength()];

        // Tags are compared with ==, so a match needs the same constant object from EmvTags.
        if (tagAndLength.getTag() == EmvTags.TERMINAL_TRANSACTION_QUALIFIERS) {
            final TerminalTransactionQualifiers terminalTransactionQualifiers = new TerminalTransactionQualifiers();
            terminalTransactionQualifiers.setContactlessEMVmodeSupported(true);
            terminalTransactionQualifiers.setReaderIsOfflineOnly(true);
            value = terminalTransactionQualifiers.getBytes();
        } else if (tagAndLength.getTag() == EmvTags.TERMINAL_COUNTRY_CODE) {
            // The decimal code is left-padded to two digits per byte and read as hex digits, so
            // each digit pair fills one byte; for example, 123 at length 2 becomes "0123", which
            // gives 0x01 0x23.
            final String terminalCountryCode = StringUtils.leftPad(
                    String.valueOf(CountryCodeEnum.UZ.getNumeric()), tagAndLength.getLength() * 2, "0");
            value = BytesUtils.fromString(terminalCountryCode);

        } else if (tagAndLength.getTag() == EmvTags.TRANSACTION_CURRENCY_CODE) {
            // Same digit packing as the country code, applied to the currency's numeric code.
            final String transactionCurrencyCodeStr = StringUtils
                    .leftPad(String.valueOf(CurrencyEnum.EUR.getISOCodeNumeric()), tagAndLength.getLength() * 2, "0");
            value = BytesUtils.fromString(transactionCurrencyCodeStr);

        } else if (tagAndLength.getTag() == EmvTags.TRANSACTION_DATE) {
            // Six date digits in the device's default time zone pack into three bytes, one each
            // for year, month and day.
            value = BytesUtils.fromString(new SimpleDateFormat("yyMMdd").format(new Date()));
        } else if (tagAndLength.getTag() == EmvTags.TRANSACTION_TYPE) {
            // Only the low 8 bits of the key are kept.
            final byte transactionType = (byte) TransactionTypeEnum.PURCHASE.getKey();
            value = new byte[]{transactionType};
        } else if (tagAndLength.getTag() == EmvTags.AMOUNT_AUTHORISED_NUMERIC) {
            // A single zero byte, and the copy leaves the rest of result at zero, so the amount is
            // zero at any length.
            value = BytesUtils.fromString("00");
        } else if (tagAndLength.getTag() == EmvTags.TERMINAL_TYPE) {
            value = new byte[]{(byte) 0x22};
        } else if (tagAndLength.getTag() == EmvTags.TERMINAL_CAPABILITIES) {
            value = new byte[]{(byte) 0xE0, (byte) 0xA0, (byte) 0x00};
        } else if (tagAndLength.getTag() == EmvTags.ADDITIONAL_TERMINAL_CAPABILITIES) {
            value = new byte[]{(byte) 0x8E, (byte) 0x00, (byte) 0xB0, (byte) 0x50, (byte) 0x05};
        } else if (tagAndLength.getTag() == EmvTags.DS_REQUESTED_OPERATOR_ID) {
            value = BytesUtils.fromString("0000000000000000");
        } else if (tagAndLength.getTag() == EmvTags.UNPREDICTABLE_NUMBER) {
            // This fills result directly and leaves value null, so the copy is skipped and every
            // requested byte is random.
            random.nextBytes(result);
        }

        if (value != null) {
            // At most result.length bytes are copied; for example, a 5-byte value requested at
            // length 3 keeps its first three bytes.
            System.arraycopy(value, 0, result, 0, Math.min(value.length, result.length));
        }
        return result;
    }

}
