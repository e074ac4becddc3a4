/*
 * Offers products for purchase in a grid. initView creates MainPresenterImpl with this activity as
 * its ProductView and asks it to load products, and showProduct fills or refreshes a
 * ProductAdapter. The adapter reports back through OnProductClickListener: onProductBuy opens a
 * password popup for a listed product, and onProductSelect asks for a custom price in a dialog.
 * buyRecharge builds the encrypted content for the presenter's buy request, and onProductBought
 * closes any price dialog and then the screen.
 */
package com.xp.im.ui.main.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.DBProductBean;
import com.xp.im.ui.chat.widget.PasswordPopupWindow;
import com.xp.im.ui.main.adapter.ProductAdapter;
import com.xp.im.ui.main.presenter.MainContract;
import com.xp.im.ui.main.presenter.MainPresenterImpl;
import com.xp.im.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DBBuyActivity extends BaseActivity implements MainContract.ProductView, ProductAdapter.OnProductClickListener {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.grid_view)
    GridView mGridView;

    private MainPresenterImpl presenter;
    PasswordPopupWindow sharePopup = null;
    private ProductAdapter adapter = null;
    /**
     * Replaced by the response's own list in showProduct, so the appended custom item goes into
     * that list.
     */
    private List<DBProductBean.ProductsBean> products = new ArrayList<>();
    AlertDialog priceDialog = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, DBBuyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rainbow_buy);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setToolBar(mToolbar, R.string.db_buy_title);
        presenter = new MainPresenterImpl(this, this);
        presenter.loadDbProducts();

        mToolbar.setOnMenuItemClickListener(new DBBuyMenuItemClickListener(this));
    }

    @Override
    public void showProduct(DBProductBean response) {
        // A response with a null product list leaves the grid untouched.
        if (response.getProducts() != null) {
            products.clear();
            products = response.getProducts();
            //追加一个自定义商品
            if (response.getProduct() != null) {
                // The extra product is a new ProductsBean carrying only the id and status of
                // getProduct(), and it is added at the end of the list.
                DBProductBean.ProductsBean item = new DBProductBean.ProductsBean();
                item.setId(response.getProduct().getId());
                item.setProductstatus(response.getProduct().getProductstatus());
                products.add(item);

            }

            // The adapter is created and attached once, on the first response; later responses go
            // through updateData.
            if (adapter == null) {
                adapter = new ProductAdapter(mContext, R.layout.item_db_product, products);
                mGridView.setAdapter(adapter);
                adapter.setListener(this);
            } else {
                adapter.updateData(products);
            }
        }
    }

    @Override
    public void onProductBuy(int productId, String price, int num) {
        sharePopup = new PasswordPopupWindow(this, price, this
                .getString(R.string.db_buy_title), new DBBuyPasswordInputListener(this, productId, num));
        // The popup is anchored to ll_root at bottom centre with no offset; its listener is given
        // this activity, productId and num.
        sharePopup.showAtLocation((View) findViewById(R.id.ll_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        showKeyboard();
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so if the keyboard is already open this call
        // hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }


    @Override
    public void onProductSelect(int id) {
        EditText editText = new EditText(this);
        editText.setSingleLine();
        // The price field is a single line of at most 10 characters, with a numeric input type.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(priceWatcher);

        priceDialog = new AlertDialog.Builder(mContext)
                .setView(editText, 50, 30, 30, 50)
                .setTitle(R.string.db_other_price)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.db_other_price_dialog_buy, new DBBuyPriceDialogListener(this, editText, id))
                .create();
        priceDialog.show();
        // getButton is called only after show(), because AlertDialog creates its buttons when it
        // is shown and returns null before that.
        priceDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
        showSoftKeyboard(editText);
    }

    /**
     * Created when the activity is constructed, so it already exists when a price dialog attaches
     * it.
     */
    TextWatcher priceWatcher = new PriceTextWatcher(this);

    /**
     * The price is encrypted on its own and again inside the whole string. For example, account
     * "u1", productId "7" and price "30" give encrypt("u17" + encrypt("30")).
     */
    void buyRecharge(String productId, String price, String num) {
        String content = CommonUtils.encrypt(getLoginAccount() + productId
                + CommonUtils.encrypt(price));
        presenter.buyDbProduct(content, productId, num);
    }

    @Override
    public void onProductBought() {
        showToast(R.string.db_buy_success);
        // priceDialog is set only by onProductSelect; if present it is dismissed while still
        // showing and then dropped before finish.
        if (priceDialog != null) {
            if (priceDialog.isShowing()) {
                priceDialog.dismiss();
            }
            priceDialog = null;
        }
        finish();
    }

    //菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu item clicks go to the DBBuyMenuItemClickListener that initView sets on the toolbar.
        getMenuInflater().inflate(R.menu.db_recharge_record, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
