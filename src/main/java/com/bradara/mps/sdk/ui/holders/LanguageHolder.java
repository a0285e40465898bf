package com.bradara.mps.sdk.ui.holders;

import android.view.ViewGroup;

import com.bradara.mps.sdk.model.MPSLanguage;

import java.util.ArrayList;
import java.util.List;

/**
 * The language choice of the preferences: a spinner of the languages' names, selected and read
 * by language code.
 */
public class LanguageHolder extends SpinnerHolder {

    private final List<MPSLanguage> languages;

    public LanguageHolder(ViewGroup group, List<MPSLanguage> languages, int label) {
        super(group, names(languages), label);
        this.languages = languages;
    }

    private static List<String> names(List<MPSLanguage> languages) {
        List<String> names = new ArrayList<>();
        for (MPSLanguage language : languages) {
            names.add(language.getName());
        }
        return names;
    }

    /**
     * Selects the language with this code; an unknown or missing code leaves the choice as it is.
     */
    public void setSelection(String languageCode) {
        for (int i = 0; i < languages.size(); i++) {
            if (languageCode != null && languageCode.equals(languages.get(i).getLanguageCode())) {
                setSelection(i);
                return;
            }
        }
    }

    public MPSLanguage getSelectedLanguage() {
        int index = getSelectedIndex();
        return index >= 0 && index < languages.size() ? languages.get(index) : null;
    }
}
