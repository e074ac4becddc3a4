/*
 * Handles the reply to GroupInfoQuery's discovery request by re-parsing the stanza's XML and
 * emitting the first text node that mentions both bigImage and rawImage. The result holder array
 * is shared with the query. If no such text is found, the holder's starting value is emitted;
 * GroupInfoQuery starts it as an empty string.
 */
package com.xp.im.xmpp;

import android.text.TextUtils;

import rx.Subscriber;

import java.io.StringReader;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

class GroupInfoResponseListener implements StanzaListener {
    final GroupInfoQuery owner;
    final String[] resultHolder;
    final Subscriber subscriber;

    GroupInfoResponseListener(GroupInfoQuery owner, String[] resultHolder, Subscriber subscriber) {
        this.owner = owner;
        this.resultHolder = resultHolder;
        this.subscriber = subscriber;
    }

    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parse = factory.newPullParser();
            // Serialises the whole stanza and reads it again with a namespace-aware pull parser,
            // checking the text of each event in turn.
            parse.setInput(new StringReader(packet.toXML().toString()));
            int event = parse.getEventType();

            // the first text node holding both image entries is the result
            while (event != XmlPullParser.END_DOCUMENT) {
                // getText returns null for events that carry no text; isEmpty treats null as
                // empty, so those events are skipped.
                String content = parse.getText();
                if (!TextUtils.isEmpty(content) && content.contains("bigImage") && content.contains("rawImage")) {
                    resultHolder[0] = content;
                    break;
                }
                event = parse.next();
            }
            // onNext runs whether or not a match was found; any parsing exception goes to onError
            // instead.
            subscriber.onNext(resultHolder[0]);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
