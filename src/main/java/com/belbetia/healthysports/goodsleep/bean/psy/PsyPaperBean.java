package com.belbetia.healthysports.goodsleep.bean.psy;

/**
 * Payload of PsyPaperRoot; nothing reads a field of it.
 */
public class PsyPaperBean {
}
