// Stand-in for a received push message; the app reads nothing of it.
package com.google.firebase.messaging;

public final class RemoteMessage {
    RemoteMessage() {
    }
}
