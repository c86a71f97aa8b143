package com.google.android.gms.maps;

public final class R {
    private R() {
        // prevent instantiation
    }

    public static final class attr {
        public static final int ambientEnabled = 2130772024;
        public static final int cameraBearing = 2130772137;
        public static final int cameraMaxZoomPreference = 2130772138;
        public static final int cameraMinZoomPreference = 2130772139;
        public static final int cameraTargetLat = 2130772140;
        public static final int cameraTargetLng = 2130772141;
        public static final int cameraTilt = 2130772142;
        public static final int cameraZoom = 2130772143;
        public static final int latLngBoundsNorthEastLatitude = 2130772688;
        public static final int latLngBoundsNorthEastLongitude = 2130772689;
        public static final int latLngBoundsSouthWestLatitude = 2130772690;
        public static final int latLngBoundsSouthWestLongitude = 2130772691;
        public static final int liteMode = 2130772791;
        public static final int mapType = 2130772813;
        public static final int uiCompass = 2130773434;
        public static final int uiMapToolbar = 2130773435;
        public static final int uiRotateGestures = 2130773436;
        public static final int uiScrollGestures = 2130773437;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130773438;
        public static final int uiTiltGestures = 2130773439;
        public static final int uiZoomControls = 2130773440;
        public static final int uiZoomGestures = 2130773441;
        public static final int useViewLifecycle = 2130773449;
        public static final int zOrderOnTop = 2130773482;
        public static final int backgroundColor = 2130773483;
        public static final int mapColorScheme = 2130773484;
        public static final int mapId = 2130773485;

        private attr() {
        }
    }

    public static final class id {
        public static final int hybrid = 2131362295;
        public static final int none = 2131362570;
        public static final int normal = 2131362571;
        public static final int satellite = 2131362700;
        public static final int terrain = 2131362848;
        public static final int dark = 2131362849;
        public static final int follow_system = 2131362850;
        public static final int light = 2131362851;

        private id() {
        }
    }

    public static final class styleable {
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraMaxZoomPreference = 2;
        public static final int MapAttrs_cameraMinZoomPreference = 3;
        public static final int MapAttrs_cameraTargetLat = 4;
        public static final int MapAttrs_cameraTargetLng = 5;
        public static final int MapAttrs_cameraTilt = 6;
        public static final int MapAttrs_cameraZoom = 7;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 9;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 11;
        public static final int MapAttrs_liteMode = 12;
        public static final int MapAttrs_mapType = 13;
        public static final int MapAttrs_uiCompass = 14;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 16;
        public static final int MapAttrs_uiScrollGestures = 17;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 18;
        public static final int MapAttrs_uiTiltGestures = 19;
        public static final int MapAttrs_uiZoomControls = 20;
        public static final int MapAttrs_uiZoomGestures = 21;
        public static final int MapAttrs_useViewLifecycle = 22;
        public static final int MapAttrs_zOrderOnTop = 23;
        public static final int MapAttrs_backgroundColor = 24;
        public static final int MapAttrs_mapColorScheme = 25;
        public static final int MapAttrs_mapId = 26;
        public static final int[] MapAttrs = { 2130772024, 2130772137, 2130772138, 2130772139, 2130772140, 2130772141, 2130772142, 2130772143, 2130772688, 2130772689, 2130772690, 2130772691, 2130772791, 2130772813, 2130773434, 2130773435, 2130773436, 2130773437, 2130773438, 2130773439, 2130773440, 2130773441, 2130773449, 2130773482, 2130773483, 2130773484, 2130773485 };

        private styleable() {
        }
    }
}
