package app.outbox;

import java.util.Map;

public  final class OutboxSms{
    public long id;

    public String hash;

    public String message;

    public String address;

    public Long entryDate;

    public int simIndex = 0;

    public String status = "PENDING";

    public int statusCode = 0;

    public Long updateDate;

    public OutboxSms(Map map) {
        // The hash, message and address keys must be present. A missing key gives null, and
        // toString() on it throws.
        this.hash = map.get("hash").toString();
        this.message = map.get("message").toString();
        this.address = map.get("address").toString();

        if (map.containsKey("sim_index")) {
            // The value is parsed through Double, so "1.0" becomes 1.
            this.simIndex = Double.valueOf(map.get("sim_index").toString()).intValue();
        }

        // Both dates get the same epoch seconds, for example 12345678 ms becomes 12345.
        this.entryDate = this.updateDate = (System.currentTimeMillis() / 1000);
    }

    public OutboxSms() {}
}
