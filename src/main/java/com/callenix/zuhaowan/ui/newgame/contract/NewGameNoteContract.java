/*
 * Declares the view and presenter interfaces for game notes. The presenter covers loading,
 * querying, saving, submitting, removing, searching and sharing. Notes reach the view as a
 * NewGameNoteBean through showNote and showNoteSaved. Every other outcome arrives as a plain
 * message string.
 */
package com.callenix.zuhaowan.ui.newgame.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.NewGameNoteBean;

import java.util.HashMap;
import java.util.Map;

public interface NewGameNoteContract {
    interface NoteView extends IBaseView {
        void showLoading();

        void showNote(NewGameNoteBean bean);

        void showError(String error);

        void hideLoading();

        void showNoteSaved(NewGameNoteBean bean);

        void showMessage(String message);

        void showSearchResult(String message);

        void showDraftSaved(String message);

        void showDeleteResult(String message);

        void showShareResult(String message);

        void showLoadError(String message);
    }

    interface NotePresenter extends IBasePresenter {
        /**
         * The argument order is not the same across these methods. Some take (url, Map) and others
         * take (HashMap, url), so each call site must match its own signature. The Map forms
         * accept any Map implementation, not only a HashMap.
         */
        void loadNote(String url, Map<String, Object> params);

        void queryNotes(HashMap<String, Object> params, String url);

        void saveNote(String url, Map<String, Object> params);

        void submitNote(HashMap<String, Object> params, String url);

        void removeNote(String url, Map<String, Object> params);

        void searchNotes(HashMap<String, Object> params, String url);

        void shareNote(String url, Map<String, Object> params);
    }
}
