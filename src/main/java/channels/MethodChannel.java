package channels;

import dart.DartMessenger;

public final class MethodChannel {
    public final DartMessenger messenger;
    /**
     * The key that setMethodCallHandler registers under; it is final, so a channel never changes
     * names.
     */
    public final String name;

    public MethodChannel(DartMessenger messenger, String name, Object codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Registers the handler with the messenger under this channel's name. */
    public void setMethodCallHandler(BinaryMessageHandler handler) {
        messenger.setMessageHandler(name, handler);
    }
}
