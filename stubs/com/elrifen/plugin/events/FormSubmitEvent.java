// Stand-in for the ElriFen analytics SDK (com.elrifen), which the registry does not serve: nothing
// is sent to a server; the profile and the events stay on the device (see ElriFenClient).
package com.elrifen.plugin.events;

/** A form that the user sent. */
public class FormSubmitEvent implements Event {
    private final String formName;

    public FormSubmitEvent(String formName) {
        this.formName = formName;
    }

    public String getFormName() {
        return formName;
    }
}
