package com.oblaria.baselibrary.common.event_bus;

/**
 * @Description: 注意：及时更新EventBus类型的tag
 */
public interface EventTag {
}
