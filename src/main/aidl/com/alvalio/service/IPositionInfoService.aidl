package com.alvalio.service;

/** 位置情報サービスのバインド用インタフェース */
interface IPositionInfoService {
}
