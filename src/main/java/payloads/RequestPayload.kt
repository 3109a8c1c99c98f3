package payloads

/** The batch of log events that one transport request sends, as its encoder writes it. */
class RequestPayload
