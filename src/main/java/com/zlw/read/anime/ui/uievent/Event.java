/*
 * Plain holder classes, where subscribers tell events apart by class alone. Most carry no fields;
 * EventUpdateLastRead and UnlockEvent carry a chapter id, and EventLike carries a comic id with a
 * boolean. All fields are public and mutable, so anyone holding an event can change it.
 */
package com.zlw.read.anime.ui.uievent;

/**
 * Events posted on EventBus between screens.
 */
public class Event {

    public static class EventLoginOk {
    }

    public static class EventLogout {
    }

    public static class EventEditOk {
    }

    public static class EventAudit {
    }

    public static class EventFav {
    }

    public static class EventRefGold {
    }

    public static class EventRefCheckIns {
    }

    public static class EventRefFeed {
    }

    public static class EventUpdateLastRead {
        public int chapterId;

        public EventUpdateLastRead(int chapterId) {
            this.chapterId = chapterId;
        }
    }

    public static class EventLike {
        public int comicId;
        public boolean like;

        public EventLike(int comicId, boolean like) {
            this.comicId = comicId;
            this.like = like;
        }
    }

    public static class UnlockEvent {
        public int chapterId;

        public UnlockEvent(int chapterId) {
            this.chapterId = chapterId;
        }
    }
}
