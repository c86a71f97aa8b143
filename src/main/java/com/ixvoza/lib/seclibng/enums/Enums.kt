package com.ixvoza.lib.seclibng.enums

/** Kind of an event; its name is sent as event-type. */
enum class EventType { UI_CUSTOM, PAGE, APPLICATION, TIMER, NETWORK, COMPONENTS }

enum class AppState { FOREGROUND, BACKGROUND }

enum class Orientation { PORTRAIT, LANDSCAPE, PORTRAIT_MULTI_WINDOW, LANDSCAPE_MULTI_WINDOW }

enum class NetworkType { WIFI, MOBILE, OFFLINE }

enum class AppEventDescription { LAUNCH, FOREGROUND, BACKGROUND }

enum class PageEventElement { PAGE_LOAD_TIME, PAGE_STAY_TIME }
