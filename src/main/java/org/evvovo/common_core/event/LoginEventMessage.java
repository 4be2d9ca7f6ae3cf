/*
 * Login event using the code What_login, with the caller's payload attached.
 */
package org.evvovo.common_core.event;

public class LoginEventMessage extends EventMessage {
    public LoginEventMessage(Object obj) {
        super(EventMessage.What_login, obj);
    }
}
