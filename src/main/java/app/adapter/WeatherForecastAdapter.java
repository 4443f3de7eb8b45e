/*
 * Shows forecast entries in item_weather rows with day, temperature, condition, and wind direction
 * with level.
 */
package app.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Weather;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

import java.util.Date;

public class WeatherForecastAdapter extends BaseQuickAdapter<Weather.ForecastBean, ImageTextViewHolder> {

    public WeatherForecastAdapter() {

        super(R.layout.item_weather);


    }

    @Override
    public void convert(ImageTextViewHolder viewHolder, Weather.ForecastBean bean) {

        // A Day equal to today's date formatted as "MM/dd" is shown as "今天"; any other value is
        // shown as given.
        viewHolder.setText(R.id.tv_day, TextUtils.equals(bean.Day, AppUtils.formatDate(new Date(), "MM/dd")) ? "今天" : bean.Day);
        viewHolder.setText(R.id.tv_temperature, bean.Temperature);
        viewHolder.setText(R.id.tv_condition, bean.Condition);
        viewHolder.setText(R.id.tv_wind, bean.WindDir + " " + bean.WindLevel);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at two, so only the first two forecast entries are bound,
        // whatever the list size.
        return 2;
    }
}
