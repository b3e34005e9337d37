/*
 * Per-message send report: a sent flag and a result code from 0 to 4.
 */
package app.sms;

public final class SendResult {
    public boolean sent;
    public int resultCode;
}
