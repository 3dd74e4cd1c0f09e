/*
 * Declares the calls between the voice inspection screen and its presenter. The view receives each
 * recognition result, the volume and the saved lines. The presenter is given the query, starts,
 * stops or cancels listening, and submits lines.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inspection.voice;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryInspectionSendReq;
import com.pelvatix.supplychain.mendianbao.model.inspection.InspectionSendData;

import java.util.List;

/**
 * Contract between the voice inspection screen and its presenter.
 */
public interface VoiceInspectionContract {
    interface IVoiceBillView extends ILoadView {
        void showResult(VoiceInspectionResult result);

        void showVolume(int volume);

        /**
         * Receives the lines that were saved; the screen forwards them to the inspection list.
         */
        void onSubmitSuccess(List<InspectionSendData> data);
    }

    interface IVoiceBillPresenter extends IPresenter<IVoiceBillView> {
        void startListening();

        void setQuery(QueryInspectionSendReq query);

        void submitInspections(List<InspectionSendData> data);

        void stopListening();

        void cancelListening();
    }
}
