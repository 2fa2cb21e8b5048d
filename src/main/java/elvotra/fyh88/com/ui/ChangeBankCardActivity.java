/*
 * Lets the user pick one bank card from a list fetched from the server, then records the choice.
 * init shows a waiting dialog and requests the bank card list. On success it keeps only the cards
 * not marked as coming from certification and finds where the stored bank id sits among them
 * before handing both to the adapter. Tapping a row saves that row's id through saveBankId and
 * closes the screen.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ChangeBankCardAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.BankCardListEntity;

import java.util.ArrayList;
import java.util.List;

public class ChangeBankCardActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rv_parameter_detail)
    RecyclerView rvParameterDetail;
    /**
     * Created in initViews and used by initEvents and by the request callback in init, so
     * initViews must run first.
     */
    private ChangeBankCardAdapter changeBankCardAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the parameter-detail layout, whose RecyclerView holds the card rows.
        setContentView(R.layout.activity_parameter_detail);
        ButterKnife.bind(this);
        initTheme(R.color.background_gray);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        viewLine.setVisibility(View.VISIBLE);
        tvAppbarTitle.setText("选择银行卡");
        rvParameterDetail.setHasFixedSize(true);
        rvParameterDetail.setLayoutManager(new LinearLayoutManager(this));
        changeBankCardAdapter = new ChangeBankCardAdapter(this);
        rvParameterDetail.setAdapter(changeBankCardAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        changeBankCardAdapter.setOnItemClickListener(new ChangeBankCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View v) {
                // The id comes from the adapter at pos, so it refers to the filtered cards passed
                // to addAll.
                saveBankId(changeBankCardAdapter.getId(pos));
                finish();
            }
        });
    }

    @Override
    protected void init() {
        showPreDialog("请稍等...");
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getBankCardList()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // The dialog is hidden before the outcome is checked, so it closes on both success
                // and failure.
                hidePreDialog();
                if (msg.isSuccess()) {
                    BankCardListEntity bankCardListEntity = (BankCardListEntity) msg.obj;
                    List<BankCardListEntity.BankCardListBean> result = new ArrayList<>();
                    int index = 0;
                    // Worked example: cards with id 5 (from certification), 7 and 9 and a stored
                    // id of "9" give result [7, 9] and index 1. With no stored id, or a stored id
                    // not among the kept cards, index stays 0.
                    for (int i = 0; i < bankCardListEntity.getBankCardList().size(); i++) {
                        if (!bankCardListEntity.getBankCardList().get(i).isIsFromCertification()) {
                            result.add(bankCardListEntity.getBankCardList().get(i));
                            if (TextUtils.isEmpty(getBankid())) {
                                index = 0;
                            } else {
                                if (getBankid().equals(bankCardListEntity.getBankCardList().get(i).getId() + "")) {
                                    // position within the filtered list handed to the adapter
                                    index = result.size() - 1;
                                }
                            }
                        }
                    }
                    changeBankCardAdapter.addAll(result, index);
                } else {
                    // A failure with an empty message shows no tip.
                    if (!TextUtils.isEmpty(msg.message)) {
                        showTips(msg.message);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
        }
    }
}
