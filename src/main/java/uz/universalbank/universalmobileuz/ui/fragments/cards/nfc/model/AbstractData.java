/*
 * Serializable base whose toString lists the runtime object's fields by reflection, so subclasses
 * need not write their own.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.model;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public abstract class AbstractData implements Serializable {

    private static final long serialVersionUID = -456811026151402726L;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
